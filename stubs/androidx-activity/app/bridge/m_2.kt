// Stand-in for androidx.activity's ComponentActivity under its short name: the base of the Compose
// host activities (viewModels, setContent).
package app.bridge

typealias m_2 = androidx.activity.ComponentActivity
