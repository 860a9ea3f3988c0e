// Stand-in for an iovation FraudForce internal under the short name i (package b): the answer of a risk
// check request; this stand-in sends nothing, so none arrives.
package com.iovation.mobile.android.b;

public final class i {
}
