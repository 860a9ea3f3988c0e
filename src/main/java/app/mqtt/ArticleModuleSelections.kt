package app.mqtt

/** A connection that can be told to reconnect (the MQTT manager). */
interface ArticleModuleSelections {
    fun handleReconnect()
}
