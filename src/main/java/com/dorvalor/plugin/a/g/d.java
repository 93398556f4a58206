package com.dorvalor.plugin.a.g;

/**
 * Where install reports go; null until the plug-in's caller sets it.
 */
public class d {
    public static String a;
}
