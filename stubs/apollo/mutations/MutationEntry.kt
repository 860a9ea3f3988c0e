// Stand-in for Apollo's optimistic record journal under the made-up name mutations.MutationEntry: the records one
// mutation wrote ahead of its answer.
package mutations

class MutationEntry
