package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's share content (not rebuilt here): what a share dialog is handed.
 */
public abstract class ShareContent {
}
