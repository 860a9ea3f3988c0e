package app.screens

/**
 * The host of the digital assembly screens (splash, guide, steps, retry).
 */
interface AssemblyNavigator
