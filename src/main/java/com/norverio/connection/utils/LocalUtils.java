package com.norverio.connection.utils;

public class LocalUtils {
}
