package app.landing

/** The landing screen's state (app.landing.RecipeDetailsLambda's landing content): the messages shown over it. */
class LandingState(@JvmField val messages: List<String> = emptyList())
