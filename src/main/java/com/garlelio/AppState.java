/*
 * Holds one process-wide debug switch, which is off unless code sets it.
 */
package com.garlelio;

final class AppState {
	static boolean isDebug = false;
}
