package app.contact

/** The contact screen's view model: one class for the activity and its form sheet. */
typealias ContactSupportViewModel = RecaptchaViewModel
