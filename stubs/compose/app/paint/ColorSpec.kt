// Stand-in for a Compose drawing type under the made-up name ColorSpec (the colour drawn with); only the type is used.
package app.paint

class ColorSpec
