package me.fendenia.antihack.bukkit.utils;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Reaches the running server's version-specific classes and private fields by name.
 */
public class Reflections {
	
	/**
	 * The version package of the running server, e.g. v1_8_R1 from org.bukkit.craftbukkit.v1_8_R1.
	 */
	public static String getVersion(){
		// Index 3 assumes the server class sits in org.bukkit.craftbukkit.<version>; a shallower
		// package throws ArrayIndexOutOfBoundsException.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}
	
	public static Class<?> getNMSClass(String name){
		try {
			return Class.forName("net.minecraft.server." + getVersion() + "." + name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Callers get null, not an exception, when the class is missing.
		return null;
	}
	
	public static Object getNMSPlayer(Player p){
		try {
			return p.getClass().getMethod("getHandle").invoke(p);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void setValue(Object object, String field, Object value){
		try {
			// getDeclaredField ignores superclasses, so an inherited field is not found and only a
			// stack trace is printed.
			Field f = object.getClass().getDeclaredField(field);
			f.setAccessible(true);
			f.set(object, value);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
	
	public static Object getValue(Object object, String field){
		try {
			Field f = object.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(object);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The value of the object's field of the given type, whatever the field is named in this version.
	 */
	public static Object getValue(Object object, Class<?> type){
		// Matches the exact type only, not subtypes; with several matches the first one in
		// reflection order wins.
		for(Field f : object.getClass().getDeclaredFields()){
			if(f.getType() == type){
				return getValue(object, f.getName());
			}
		}
		return null;
	}
	
	public static void sendPacket(Player p, Object packet){
		Object connection = getValue(getNMSPlayer(p), "playerConnection");
		try {
			// The method is looked up by the Packet type, so any packet class can be passed.
			connection.getClass().getMethod("sendPacket", getNMSClass("Packet")).invoke(connection, packet);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
}
