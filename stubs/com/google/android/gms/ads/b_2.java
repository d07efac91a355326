// Stand-in for the ad listener; c() is "the ad was closed". No ad loads here, so none is called.
package com.google.android.gms.ads;

public interface b_2 {
    void a();

    void a(int errorCode);

    void b();

    void c();

    void d();

    void e();
}
