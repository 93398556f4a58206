package com.dorvalor.plugin.a.c;

/**
 * One tracked app: a its key (stored and reported under), b its package name, c when it was
 * stamped (ms). Ordered by c, oldest first.
 */
public class d implements Comparable<d> {
    public String a;
    public String b;
    public long c;

    public d(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int compareTo(d other) {
        return Long.compare(c, other.c);
    }
}
