// Stand-in for the byazt ad SDK's network configuration (no ad SDK runs here).
package com.byazt.net;

public class NetworkConfig {
}
