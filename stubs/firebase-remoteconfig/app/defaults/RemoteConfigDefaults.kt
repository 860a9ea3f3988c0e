// Stand-in for Firebase Remote Config: a config container (key -> value JSON) under its short name.
package app.defaults

import org.json.JSONObject

class RemoteConfigDefaults(@JvmField val configs: JSONObject) {
    class Builder {
        var defaults: JSONObject = JSONObject()

        fun build(): RemoteConfigDefaults = RemoteConfigDefaults(JSONObject(defaults.toString()))
    }

    companion object {
        @JvmStatic fun builder(): Builder = Builder()
    }
}
