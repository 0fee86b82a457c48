package savedstate

// The owner of a view tree's saved state, as a view is tagged with it.
interface StateRegistryOwner
