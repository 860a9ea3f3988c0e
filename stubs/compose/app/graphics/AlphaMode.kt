// Stand-in for a Compose drawing type under the made-up name AlphaMode (how alpha is applied); only the type is used.
package app.graphics

class AlphaMode
