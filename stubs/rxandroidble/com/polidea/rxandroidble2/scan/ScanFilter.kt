// Stand-in for RxAndroidBle: a scan filter (all devices pass).
package com.polidea.rxandroidble2.scan

class ScanFilter
