// Minecraft 1.8 stand-in: a plain text component.
package net.minecraft.server.v1_8_R1;

public class IChatBaseComponent {

	private final String text;

	public IChatBaseComponent(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
