package com.renvitro.bean;

public class ADVideoInfo {
}
