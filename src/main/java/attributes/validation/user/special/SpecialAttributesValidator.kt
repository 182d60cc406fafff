package attributes.validation.user.special

/**
 * Validates the special user attributes (company, job title, avatar URL) of the help chat SDK.
 */
class SpecialAttributesValidator
