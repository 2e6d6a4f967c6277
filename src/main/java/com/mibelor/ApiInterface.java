/*
 * Holds the base address that the web view loads at start.
 */
package com.mibelor;

public class ApiInterface {
    public static String baseUrl = "http://portal.example/vip/m/";
}
