// Stand-in for the media loader of the video player: host processor log lines.
package com.ss.mediakit.net;

/**
 * Every static method only returns the class name and method letter, then each argument after one
 * space, so g(2, "k") gives "AVMDLHostProcessor.g 2 k"; nothing resolves a host or keeps state.
 */
public class AVMDLHostProcessor {
    public static String b() {
        return "AVMDLHostProcessor.b";
    }

    public static String e() {
        return "AVMDLHostProcessor.e";
    }

    public static String p() {
        return "AVMDLHostProcessor.p";
    }

    public static String t() {
        return "AVMDLHostProcessor.t";
    }

    public static String u() {
        return "AVMDLHostProcessor.u";
    }

    public static String c(AVMDLHostProcessor processor, AVMDLDNSInfo info) {
        return "AVMDLHostProcessor.c" + " " + processor + " " + info;
    }

    public static String q(AVMDLHostProcessor processor, AVMDLDNSInfo info) {
        return "AVMDLHostProcessor.q" + " " + processor + " " + info;
    }

    public static String f(String text) {
        return "AVMDLHostProcessor.f" + " " + text;
    }

    public static String n(String text) {
        return "AVMDLHostProcessor.n" + " " + text;
    }

    public static String g(int id, String key) {
        return "AVMDLHostProcessor.g" + " " + id + " " + key;
    }

    public static String k(int id, String key) {
        return "AVMDLHostProcessor.k" + " " + id + " " + key;
    }

    public static String s(int id, String key) {
        return "AVMDLHostProcessor.s" + " " + id + " " + key;
    }

    public static String h(AVMDLHostProcessor processor) {
        return "AVMDLHostProcessor.h" + " " + processor;
    }

    public static String j(AVMDLHostProcessor processor) {
        return "AVMDLHostProcessor.j" + " " + processor;
    }

    public static String o(AVMDLHostProcessor processor) {
        return "AVMDLHostProcessor.o" + " " + processor;
    }
}
