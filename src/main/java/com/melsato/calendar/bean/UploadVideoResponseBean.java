package com.melsato.calendar.bean;

/** The server's answer to a video upload or refresh request, as sent. */
public class UploadVideoResponseBean {
}
