// Stand-in for a shrunk class under the short name W3.A_2: only its type is used, as the argument of
// MultiActionLambda's constructor that selects its throwing variant.
package W3

class A_2
