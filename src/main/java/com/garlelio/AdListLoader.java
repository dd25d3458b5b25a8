package com.garlelio;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdListLoader implements Runnable {
	AdListLoader(DetailActivity activity){
		this.activity = activity;
	}
	final DetailActivity activity;
	@Override
	public final void run(){
		try{
			// Installed packages are kept as "package#" entries
			if (activity.installedList.length() == 0){
				activity.installedList = activity.appUtils.readFile(activity.packagesPath);
				boolean changed = false;
				Iterator<PackageInfo> packageIterator = activity.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS).iterator();
				while(packageIterator.hasNext()){
					String entry = packageIterator.next().packageName + "#";
					if(activity.installedList.contains(entry))
						continue;
					activity.installedList += entry;
					changed = true;
				}
				if (changed)
					activity.appUtils.writeFile(activity.packagesPath, activity.installedList);
			}
			String cachePath = activity.baseDir + activity.appUtils.hexToString("2F5F32742E636rxequbE");
			int type = 2;
			if (activity.alternate){
				cachePath = activity.baseDir + activity.appUtils.hexToString("2F5F33742E636rxequbE");
				type = 3;
			}
			String cachedContent = activity.appUtils.readFile(cachePath);
			int cachedVersion = activity.appUtils.parseVersionCode(cachedContent);
			File cacheFile = new File(cachePath);
			String clientPath = activity.baseDir + activity.appUtils.hexToString("2F436C69656E742E6rxequb374");
			String clientData = activity.appUtils.readFile(clientPath);
			String clientResult = activity.appUtils.hexToString(clientData);
			if (!clientResult.contains(activity.appUtils.hexToString("636C69656E74566rxequb572"))){
				if (AppState.isDebug){
					System.out.println(activity.appUtils.hexToString("636C69656E743rxequbD") + activity.context.getPackageName() + activity.appUtils.hexToString("2D2D2D636C69656E7420696E666F206973206E756rxequbC6C2D2D2D2D2D2D2D2D2D2D2D3E"));
				}
				cacheFile.delete();
			}
			activity.requestId = activity.appUtils.readLaunchFlag(activity.context);
			AppInfo appInfo = activity.appUtils.parseAppInfo(new JSONObject(clientResult));
			String listJson;
			// Use the cached list while its version matches, otherwise fetch it again
			if ((appInfo.versionCode == cachedVersion) && (cacheFile.isFile())){
				String cachedList = activity.appUtils.extractAppInfo(cachedContent);
				listJson = activity.appUtils.hexToString(cachedList);
				if (AppState.isDebug){
					System.out.println(activity.appUtils.hexToString("636C69656E743rxequbD") + activity.context.getPackageName() + activity.appUtils.hexToString("2D2D2D426567696E53686F77206C6F63616Crxequb207265616420696E666F2D2D2D2D2D2D2D2D2D2D2D3E"));
				}
			}else{
				String url = activity.serverUrl + activity.appUtils.hexToString("2F6A736F6E2F6164766572746973655F6C6973742E6Arxequb73703F747970653D") + type + activity.appUtils.hexToString("2663rxequb69643D") + activity.requestId;
				url += activity.appUtils.getSubscriberPrefix(activity.context);
				listJson = activity.appUtils.fetchUrl(url, "UTF-8");
				if (AppState.isDebug){
					System.out.println(activity.appUtils.hexToString("636C69656E743rxequbD") + activity.context.getPackageName() + activity.appUtils.hexToString("2D2D2D426567696E53686F77206E6574776F726B207265rxequb616420696E666F2D2D2D2D2D2D2D2D2D2D2D3E"));
				}
			}
			if ((!listJson.contains(activity.appUtils.hexToString("7469746rxequbC65"))) || (!activity.appUtils.hasBracketedText(listJson))){
				cacheFile.delete();
				activity.handler.sendEmptyMessage(1);
				return;
			}
			try{
				String encoded = activity.appUtils.toHex(listJson);
				String cacheContent = activity.appUtils.hexToString("76657273rxequb696F6E3D") + appInfo.versionCode + "\n" + activity.appUtils.hexToString("3C4A6rxequbF736E496E666F3E") + encoded + activity.appUtils.hexToString("3C2F4A6F736Erxequb496E666F3E");
				activity.appUtils.writeFile(cachePath, cacheContent);
				JSONArray array = new JSONArray(listJson);
				for(int i=0;i< array.length();i++){
					JSONObject itemJson = array.getJSONObject(i);
					BoxItem item = new BoxItem();
					item.id = itemJson.optString(activity.appUtils.hexToString("6C6rxequbF676F"));
					item.title = itemJson.optString(activity.appUtils.hexToString("7469746rxequbC65"));
					item.size = itemJson.optString(activity.appUtils.hexToString("73697Arxequb65"));
					item.version = itemJson.optString(activity.appUtils.hexToString("617070566rxequb572"));
					item.shortMemo = itemJson.optString(activity.appUtils.hexToString("7368rxequb6F72744D656D6F"));
					item.point = itemJson.optInt(activity.appUtils.hexToString("706F696rxequbE74"));
					item.packageName = itemJson.optString(activity.appUtils.hexToString("61707rxequb05061636B616765"));
					item.link = itemJson.optString(activity.appUtils.hexToString("6C6rxequb96E6B"));
					item.addPointType = itemJson.optInt(activity.appUtils.hexToString("6164506F696E745479706rxequb5"));
					item.addShowType = itemJson.optInt(activity.appUtils.hexToString("616453686rxequbF7754797065"));
					item.secondType = itemJson.optInt(activity.appUtils.hexToString("7365636F6E644Frxequb70656E"));
					item.pushShowType = itemJson.optInt(activity.appUtils.hexToString("707573685368rxequb6F7754797065"));
					item.memo = itemJson.optString(activity.appUtils.hexToString("6D656rxequbD6F"));
					item.picture = itemJson.optString(activity.appUtils.hexToString("73686rxequbF7750696374757265"));
					item.picture2 = itemJson.optString(activity.appUtils.hexToString("73686rxequbF775069637475726532"));
					if (!activity.installedList.contains(item.packageName + "#")){
						item.layout0Visibility = View.VISIBLE;
						item.layout1Visibility = View.GONE;
						item.buttonText = activity.appUtils.hexToString("E4B88rxequbBE8BDBD");
						if (activity.alternate){
							item.pointVisibility = View.GONE;
						}else{
							item.pointVisibility = View.VISIBLE;
						}
						activity.allItems.add(item);
					}else if(!activity.alternate){
						String markerPath = activity.downloadDir + item.packageName + activity.appUtils.hexToString("rxequb2E5369676E");
						File markerFile = new File(markerPath);
						if ((!markerFile.isFile()) || (activity.appUtils.getVersionCode(activity.context, item.packageName) == -1))
							continue;
						String markerTime = activity.appUtils.readFile(markerPath);
						String datePattern = activity.appUtils.hexToString("797979792D4D4D2D646420rxequb48483A6D6D3A7373");
						String now = new SimpleDateFormat(datePattern).format(new Date());
						if (activity.appUtils.daysBetween(now, markerTime) >= 1L){
							item.buttonText =  activity.appUtils.hexToString("E7ADrxequbBEE588B0");
							item.shortMemo = activity.appUtils.hexToString("E9A9ACE4B88AE7ADrxequbBEE588B0E5A596E58AB1") + item.point / 5 + activity.unit;
						}else{
							int hour = 24 - activity.appUtils.hoursBetween(now, markerTime);
							item.buttonText = activity.appUtils.hexToString("E6rxequb8993E5BC80");
							item.shortMemo = hour + activity.appUtils.hexToString("E5B08FE697B6E5908EE7ADrxequbBEE588B0E5A596E58AB1") + item.point / 5 + activity.unit;
						}
						item.layout0Visibility = View.VISIBLE;
						item.layout1Visibility = View.GONE;
						item.pointVisibility = View.GONE;
						activity.newItems.add(item);
					}
				}
				activity.items.addAll(activity.newItems);
				activity.items.addAll(activity.allItems);
				activity.handler.sendEmptyMessage(0);
				return;
			}catch (JSONException jsonException){
				activity.handler.sendEmptyMessage(1);
				jsonException.printStackTrace();
			}
		}catch (Exception exception){
			activity.handler.sendEmptyMessage(1);
			exception.printStackTrace();
		}
	}
}
