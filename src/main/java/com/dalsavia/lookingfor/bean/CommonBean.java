package com.dalsavia.lookingfor.bean;

/**
 * The payload of calls whose replies are read only for code and message.
 */
public class CommonBean {
}
