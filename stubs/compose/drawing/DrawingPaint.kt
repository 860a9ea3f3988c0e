// Stand-in for Compose UI graphics' Paint interface under the made-up name DrawingPaint; the Android paint
// (a merged role of app.messaging.MessengerIpcClient) implements it, and nothing calls it through the type.
package drawing

interface DrawingPaint
