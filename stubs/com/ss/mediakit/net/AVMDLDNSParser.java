// Stand-in for the media loader of the video player: DNS parser log lines.
package com.ss.mediakit.net;

/**
 * Every static method only builds and returns a string: the class name, a dot and the method's
 * letter, then each argument after a single space, so E(3, 7) gives "AVMDLDNSParser.E 3 7"; an
 * AVMDLDNSInfo argument prints as host=ipList and a null one as null. No method resolves a host,
 * keeps state or reads the network.
 */
public class AVMDLDNSParser {
    public static String R() {
        return "AVMDLDNSParser.R";
    }

    public static String d() {
        return "AVMDLDNSParser.d";
    }

    public static String l() {
        return "AVMDLDNSParser.l";
    }

    public static String L() {
        return "AVMDLDNSParser.L";
    }

    public static String G() {
        return "AVMDLDNSParser.G";
    }

    public static String P() {
        return "AVMDLDNSParser.P";
    }

    public static String r() {
        return "AVMDLDNSParser.r";
    }

    public static String e() {
        return "AVMDLDNSParser.e";
    }

    public static String f() {
        return "AVMDLDNSParser.f";
    }

    public static String M() {
        return "AVMDLDNSParser.M";
    }

    public static String a() {
        return "AVMDLDNSParser.a";
    }

    public static String X() {
        return "AVMDLDNSParser.X";
    }

    public static String Y() {
        return "AVMDLDNSParser.Y";
    }

    public static String D() {
        return "AVMDLDNSParser.D";
    }

    public static String z() {
        return "AVMDLDNSParser.z";
    }

    public static String W() {
        return "AVMDLDNSParser.W";
    }

    public static String I() {
        return "AVMDLDNSParser.I";
    }

    public static String n() {
        return "AVMDLDNSParser.n";
    }

    public static String T() {
        return "AVMDLDNSParser.T";
    }

    public static String m() {
        return "AVMDLDNSParser.m";
    }

    public static String C() {
        return "AVMDLDNSParser.C";
    }

    public static String t() {
        return "AVMDLDNSParser.t";
    }

    public static String U() {
        return "AVMDLDNSParser.U";
    }

    public static String c(AVMDLCustomHTTPDNSParser parser) {
        return "AVMDLDNSParser.c" + " " + parser;
    }

    public static String b(AVMDLHostProcessor processor, AVMDLDNSInfo info) {
        return "AVMDLDNSParser.b" + " " + processor + " " + info;
    }

    public static String g(AVMDLHostProcessor processor, AVMDLDNSInfo info) {
        return "AVMDLDNSParser.g" + " " + processor + " " + info;
    }

    public static String h(AVMDLHostProcessor processor, AVMDLDNSInfo info) {
        return "AVMDLDNSParser.h" + " " + processor + " " + info;
    }

    public static String E(int first, int second) {
        return "AVMDLDNSParser.E" + " " + first + " " + second;
    }

    public static String O(int first, int second) {
        return "AVMDLDNSParser.O" + " " + first + " " + second;
    }

    public static String u(int first, int second) {
        return "AVMDLDNSParser.u" + " " + first + " " + second;
    }

    public static String F(AVMDLHostProcessor processor) {
        return "AVMDLDNSParser.F" + " " + processor;
    }

    public static String o(AVMDLHostProcessor processor) {
        return "AVMDLDNSParser.o" + " " + processor;
    }

    public static String p(AVMDLHostProcessor processor) {
        return "AVMDLDNSParser.p" + " " + processor;
    }

    public static String H(AVMDLDNSInfo info) {
        return "AVMDLDNSParser.H" + " " + info;
    }

    public static String N(AVMDLDNSInfo info) {
        return "AVMDLDNSParser.N" + " " + info;
    }

    public static String J(AVMDLDNSInfo info, long time) {
        return "AVMDLDNSParser.J" + " " + info + " " + time;
    }

    public static String K(String text) {
        return "AVMDLDNSParser.K" + " " + text;
    }

    public static String j(String text) {
        return "AVMDLDNSParser.j" + " " + text;
    }

    public static String k(int id, String key) {
        return "AVMDLDNSParser.k" + " " + id + " " + key;
    }

    public static String Q(AVMDLDNSParserListener listener) {
        return "AVMDLDNSParser.Q" + " " + listener;
    }

    public static String v(AVMDLDNSParserListener listener) {
        return "AVMDLDNSParser.v" + " " + listener;
    }

    public static String S(AVMDLDNSParserListener listener, String host) {
        return "AVMDLDNSParser.S" + " " + listener + " " + host;
    }

    public static String V(Exception error) {
        return "AVMDLDNSParser.V" + " " + error;
    }
}
