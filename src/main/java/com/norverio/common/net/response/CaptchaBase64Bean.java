package com.norverio.common.net.response;

public class CaptchaBase64Bean {
}
