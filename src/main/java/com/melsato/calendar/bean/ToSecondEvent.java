package com.melsato.calendar.bean;

/** Posted on EventBus to show the daily picture/quote tab. */
public class ToSecondEvent {
}
