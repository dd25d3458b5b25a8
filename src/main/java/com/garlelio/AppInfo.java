/*
 * Carries the one value that AppUtils.parseAppInfo reads from a JSON object.
 */
package com.garlelio;

final class AppInfo {
	int versionCode;
}
