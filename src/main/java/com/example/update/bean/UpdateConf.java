/*
 * Gson-bound holder for two settings read from the JSON keys jzshow and urlshow, exposed only
 * through read-only getters.
 */
package com.example.update.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateConf {
    @SerializedName("jzshow")
    private int jzshow;
    @SerializedName("urlshow")
    private String urlshow;


    public int getJzshow() {
        return jzshow;
    }

    public String getUrlshow() {
        return urlshow;
    }


}
