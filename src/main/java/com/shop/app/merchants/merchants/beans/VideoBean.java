package com.shop.app.merchants.merchants.beans;

/**
 * Result of a product video upload.
 */
public class VideoBean {
}
