// Stand-in for the byazt ad SDK's SDK configuration (no ad SDK runs here).
package com.byazt.sdk;

public class SdkConfig {
}
