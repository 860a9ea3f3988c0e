package landing

/** The landing screen's view model under the name this package gives it. */
typealias LandingViewModel = app.landing.LandingViewModel
