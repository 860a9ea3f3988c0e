// Stand-in for a ZXing element under the made-up name model.Element (three of them make one merged role of
// app.messaging.MessengerIpcClient); only the type is used.
package model

class Element
