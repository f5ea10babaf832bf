// Stand-in for the vivo ad SDK: no ad service is reached; the back link is not used.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
