package com.dalnevia.cmldy.bean;

/**
 * The backend's answer to a submitted suggestion (play/uploadAdvice); the app reads nothing from it.
 */
public class ResourceListInfo {
}
