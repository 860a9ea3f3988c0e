/*
 * Converts Usage values holding nine integer counters, a required error-stats object and optional
 * UI settings. Reading collects each key into a shortened local, checks that errorStats is present
 * and builds Usage positionally. Writing emits all ten keys in the same order as RESPONSE_NAMES,
 * using the same adapter for each key that reading uses.
 */
package app.graphql2

object RuntimeStatsAdapter: u5.a_2<Usage> {
  /**
   * The order here drives both the branch numbers in e and the key order in d, so all three must
   * change together.
   */
  val RESPONSE_NAMES = listOf("augerOnTimeSeconds", "cookCycleCount", "errorStats", "fanOnTimeSeconds", "greaseTrapCleanCountdown", "grillCleanCountdown", "hobRuntimeSeconds", "ignitorOnTimeSeconds", "runtimeSeconds", "ui")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): Usage {
    // The local names are shorter than the keys. For example, auger holds augerOnTimeSeconds and
    // run holds runtimeSeconds, so index 8 maps to run and not to the similarly named hob or
    // ignition.
    var auger: Int? = null
    var cooks: Int? = null
    var errors: ErrorStats? = null
    var fan: Int? = null
    var greaseTrap: Int? = null
    var grillClean: Int? = null
    var hob: Int? = null
    var ignition: Int? = null
    var run: Int? = null
    var ui: UiSettings? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> auger = u5.c_2.g.e(reader, customScalarAdapters)
        1 -> cooks = u5.c_2.g.e(reader, customScalarAdapters)
        // Unlike ui, errorStats uses u5.c_2.c without the u5.c_2.b wrapper, and d writes it with
        // the same unwrapped adapter.
        2 -> errors = u5.c_2.c(ErrorFlagsAdapter, false).e(reader, customScalarAdapters) as ErrorStats
        3 -> fan = u5.c_2.g.e(reader, customScalarAdapters)
        4 -> greaseTrap = u5.c_2.g.e(reader, customScalarAdapters)
        5 -> grillClean = u5.c_2.g.e(reader, customScalarAdapters)
        6 -> hob = u5.c_2.g.e(reader, customScalarAdapters)
        7 -> ignition = u5.c_2.g.e(reader, customScalarAdapters)
        8 -> run = u5.c_2.g.e(reader, customScalarAdapters)
        9 -> ui = u5.c_2.b(u5.c_2.c(UiAdapter, false)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // errorStats is the only key checked; every counter and ui may remain null in the returned
    // Usage.
    if (errors == null) {
      z4.u_2.W(reader, "errorStats")
    }
    // The arguments are positional in RESPONSE_NAMES order, so adding a field requires matching
    // the constructor's parameter order.
    return Usage(
        auger,
        cooks,
        errors,
        fan,
        greaseTrap,
        grillClean,
        hob,
        ignition,
        run,
        ui)
  }

  /**
   * Every key is written even when its value is null, so the output always has all ten keys.
   */
  override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: Usage) {
    writer.f1("augerOnTimeSeconds")
    u5.c_2.g.d(writer,customScalarAdapters,value.augerOnTimeSeconds)
    writer.f1("cookCycleCount")
    u5.c_2.g.d(writer,customScalarAdapters,value.cookCycleCount)
    writer.f1("errorStats")
    u5.c_2.c(ErrorFlagsAdapter, false).d(writer, customScalarAdapters, value.errorStats)
    writer.f1("fanOnTimeSeconds")
    u5.c_2.g.d(writer,customScalarAdapters,value.fanOnTimeSeconds)
    writer.f1("greaseTrapCleanCountdown")
    u5.c_2.g.d(writer,customScalarAdapters,value.greaseTrapCleanCountdown)
    writer.f1("grillCleanCountdown")
    u5.c_2.g.d(writer,customScalarAdapters,value.grillCleanCountdown)
    writer.f1("hobRuntimeSeconds")
    u5.c_2.g.d(writer,customScalarAdapters,value.hobRuntimeSeconds)
    writer.f1("ignitorOnTimeSeconds")
    u5.c_2.g.d(writer,customScalarAdapters,value.ignitorOnTimeSeconds)
    writer.f1("runtimeSeconds")
    u5.c_2.g.d(writer,customScalarAdapters,value.runtimeSeconds)
    writer.f1("ui")
    u5.c_2.b(u5.c_2.c(UiAdapter, false)).d(writer, customScalarAdapters, value.ui)
  }
}
