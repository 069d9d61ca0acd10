/*
 * Gson-bound update description holding the download URL, version, force flag, title, text and
 * version name. It is read-only after parsing and Serializable, so it can be passed whole.
 */
package com.example.update.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateData implements Serializable {
	@SerializedName("url")
	private String downloadUrl;// 升级包下载的地址
	@SerializedName("ver")
	private String newVersion;// 新版本号
	@SerializedName("isforce")
	private int isforce;//是否强制更新  0强制   1非强制
	@SerializedName("desc")
	private String updateVersionInfo;//更新版本文案
	@SerializedName("title")
	private String title;

	@SerializedName("versionname")
	private String versionname;

	/**
	 * Has no SerializedName, so Gson fills it only from a key named update; when that key is
	 * absent it keeps true.
	 */
	private boolean update =true;//更新升级
	private String rightButton="";

	public String getDownloadUrl() {
		return downloadUrl;
	}
	
	/**
	 * Parses the string on every call, so "12" gives 12; a null or non-numeric ver throws
	 * NumberFormatException.
	 */
	public int getNewVersion() {
		return Integer.valueOf(newVersion);
	}

	public String getRightButton() {
		return rightButton;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdateVersionInfo() {
		return updateVersionInfo;
	}

	public String getVersionname() {
		return versionname;
	}

	/**
	 * An absent isforce keeps its default 0, so it reads as forced.
	 */
	public boolean isForce() {
		return isforce == 0;//0:强制  1：非强制
	}

	public boolean isUpdate() {
		return update;
	}

	@Override
	public String toString() {
		return "UpdateData{" +
				"downloadUrl='" + downloadUrl + '\'' +
				", newVersion=" + newVersion +
				'}';
	}
}
