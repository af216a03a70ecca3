package com.qq.e.comm.util;

/**
 * Stand-in for the ad SDK's error (the ad service is not rebuilt here): what onNoAD is handed.
 */
public class AdError {
}
