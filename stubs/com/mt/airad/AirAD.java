/*
 * Stand-in for the AirAD ad SDK, which no registry here serves: it takes main's global
 * parameters and shows no ads.
 */
package com.mt.airad;

public class AirAD {
	public static void setGlobalParameter(String appId, boolean testMode) {
	}
}
