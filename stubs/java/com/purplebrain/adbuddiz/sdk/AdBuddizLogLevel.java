/*
 * Stand-in for the AdBuddiz ad service SDK: its log levels.
 */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
    Info
}
