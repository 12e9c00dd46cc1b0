package com.veldevia.so.struct;

public class jyVersionParam {
    public String version;

    public String getVersion() {
        return version;
    }
}
