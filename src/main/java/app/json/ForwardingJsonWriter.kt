/*
 * Wraps another f_2 and overrides its chaining methods so that each call goes to the delegate with
 * the same argument. The value the delegate returns is dropped and the wrapper returns itself, so
 * a chain of calls keeps passing through this class.
 */
package app.json

import y5.c_2
import y5.f_2

// Passes every call on to [delegate] and returns itself so calls can be chained.
class ForwardingJsonWriter(private val delegate: f_2) : f_2() {

  private val nameValues: MutableMap<String, c_2> = mutableMapOf()

  /**
   * Every override in this class follows one pattern: call the delegate, then return this and not
   * the delegate's result.
   */
  override fun Q(value: String?): f_2 {
    delegate.Q(value)
    return this
  }

  override fun I(value: Double): f_2 {
    delegate.I(value)
    return this
  }

  override fun B(value: Int): f_2 {
    delegate.B(value)
    return this
  }

  override fun z(value: Long): f_2 {
    delegate.z(value)
    return this
  }

  override fun j0(value: Boolean): f_2 {
    delegate.j0(value)
    return this
  }

  override fun I0(value: c_2): f_2 {
    delegate.I0(value)
    return this
  }

  override fun c1(): f_2 {
    delegate.c1()
    return this
  }

  override fun f1(name: String): f_2 {
    delegate.f1(name)
    return this
  }

  override fun m(): f_2 {
    delegate.m()
    return this
  }

  override fun r(): f_2 {
    delegate.r()
    return this
  }

  override fun s(): f_2 {
    delegate.s()
    return this
  }

  override fun t(): f_2 {
    delegate.t()
    return this
  }

  /**
   * close is the only override here that returns nothing; it forwards the call to the delegate.
   */
  override fun close() {
    delegate.close()
  }
}
