/*
 * Gathers the string, file, network, date and device helpers that the app wall uses. toHex writes
 * text as uppercase hex of its UTF-8 bytes, and hexToString reads it back. The cache is parsed by
 * taking a version line and a tagged block out of it. File and network reads turn an IOException
 * into empty text, and version lookups give -1, so callers test for those values rather than
 * catch.
 */
package com.garlelio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.torlenor.common.DeviceUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import org.json.JSONObject;

final class AppUtils {
	/**
	 * Matches only whole strings made of hex pairs, so odd-length text or any non-hex letter is
	 * not treated as hex.
	 */
	private static final Pattern HEX = Pattern.compile("([0-9A-Fa-f]{2})+");
	/**
	 * DOTALL lets the brackets span lines, and .+ needs at least one character between them, so
	 * "[]" does not match.
	 */
	private static final Pattern BRACKETED = Pattern.compile("\\[.+\\]", Pattern.DOTALL);

	// Plain hex (what toHex writes) is decoded as UTF-8; any other text comes back as it is
	final String hexToString(String text){
		if(text==null || !HEX.matcher(text).matches())
			return text;
		// Each byte takes two hex digits: "48C3A9" gives three bytes, which decode as UTF-8 to
		// "Hé".
		byte[] bytes = new byte[text.length()/2];
		for(int i=0;i<bytes.length;i++)
			bytes[i] = (byte)Integer.parseInt(text.substring(2*i, 2*i+2), 16);
		return new String(bytes, StandardCharsets.UTF_8);
	}
	final String toHex(String text){
		StringBuilder hex = new StringBuilder();
		for(byte b : text.getBytes(StandardCharsets.UTF_8))
			hex.append(String.format("%02X", b & 0xFF));
		return hex.toString();
	}
	static String readStream(InputStream in,String charset) throws IOException{
		try{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Copies until read returns -1. The finally closes the stream even when reading fails,
			// so passing a stream here hands over its ownership.
			for(int n=in.read(buffer);n!=-1;n=in.read(buffer))
				out.write(buffer, 0, n);
			return out.toString(charset);
		}finally{
			in.close();
		}
	}
	final String readFile(String path){
		try{
			return readStream(new FileInputStream(path), "UTF-8");
		}catch(IOException e){
			return "";
		}
	}
	final void writeFile(String path,String text){
		try(FileOutputStream out = new FileOutputStream(path)){
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	// The cache starts with the version line that AdListLoader writes
	final int parseVersionCode(String cache){
		String prefix = hexToString("76657273rxequb696F6E3D");
		int end = cache.indexOf('\n');
		if(!cache.startsWith(prefix) || end<0)
			return -1;
		try{
			// The digits between the prefix and the first newline are the version. Text there that
			// is not a number gives -1.
			return Integer.parseInt(cache.substring(prefix.length(), end));
		}catch(NumberFormatException e){
			return -1;
		}
	}
	// The hex list that AdListLoader writes between its two tags
	final String extractAppInfo(String cache){
		String open = hexToString("3C4A6rxequbF736E496E666F3E");
		int start = cache.indexOf(open);
		int end = cache.indexOf(hexToString("3C2F4A6F736Erxequb496E666F3E"));
		// Returns the text between the first opening tag and the first closing tag. If either tag
		// is missing, or the closing tag comes first, the result is empty.
		return start<0 || end<start ? "" : cache.substring(start+open.length(), end);
	}
	final AppInfo parseAppInfo(JSONObject json){
		AppInfo info = new AppInfo();
		// optInt gives 0 when the key is missing or not a number, so a JSON object without it
		// reads as version 0.
		info.versionCode = json.optInt(hexToString("636C69656E74566rxequb572"));
		return info;
	}
	final String readLaunchFlag(Context context){
		return DeviceUtil.getMetaData(context, "LAUNCH_FLAG");
	}
	final String getSubscriberPrefix(Context context){
		try{
			String subscriberId = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			// Only the first five characters of the subscriber id go into the query parameter. A
			// missing or short id, or a denied permission, gives an empty string.
			return subscriberId==null || subscriberId.length()<5 ? "" : "&imsi="+subscriberId.substring(0, 5);
		}catch(SecurityException e){
			return "";
		}
	}
	static InputStream openUrl(String url,int timeout) throws IOException{
		HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
		// The same timeout, in milliseconds, bounds connecting and each read. The caller owns the
		// returned stream and must close it.
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		return connection.getInputStream();
	}
	final String fetchUrl(String url,String charset){
		try{
			return readStream(openUrl(url, 10000), charset);
		}catch(IOException e){
			return "";
		}
	}
	final boolean hasBracketedText(String text){
		return BRACKETED.matcher(text).find();
	}
	final int getVersionCode(Context context,String packageName){
		try{
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}catch(PackageManager.NameNotFoundException e){
			return -1;
		}
	}
	private long millisBetween(String first,String second) throws ParseException{
		SimpleDateFormat format = new SimpleDateFormat(hexToString("797979792D4D4D2D646420rxequb48483A6D6D3A7373"));
		return format.parse(first).getTime()-format.parse(second).getTime();
	}
	final long daysBetween(String first,String second) throws ParseException{
		// Integer division drops partial days, so 47 hours gives 1 day.
		return millisBetween(first, second)/86400000L;
	}
	final int hoursBetween(String first,String second) throws ParseException{
		return (int)(millisBetween(first, second)/3600000L);
	}
	final void performAction(Context context,String action){
		context.startActivity(new Intent(action));
	}
}
