package com.melsato.calendar.bean;

/** The server's answer to an image upload request, as sent. */
public class UploadImageResponseBean {
}
