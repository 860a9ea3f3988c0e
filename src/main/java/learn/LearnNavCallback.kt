package learn

/** The learn nav host's graph builder: UiLambda kind 0 (learn_landing, learn_details, see all, search, chef, recipes). */
typealias LearnNavCallback = app.learn.UiLambda
