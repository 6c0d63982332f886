package com.obnovan.myvideoplayer.bean;

/** 一个浏览页 */
public class WebPage {
}
