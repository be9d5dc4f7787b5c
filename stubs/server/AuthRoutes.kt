package com.solvevan.coolncamp.backend

/** customer/new and the auth calls: accounts, passwords and the JWT pair. */
fun Router.authRoutes(state: BackendState) {

    /** CreateCredentials → LoginContext. Anonymous accounts: login "<uuid>@…", password "anonymous".
     *  With config "validation_email" on, a real account is created unvalidated: 403 EMAIL_VALIDATION_REQUIRED. */
    post("customer/new") { c ->
        val body = c.obj()
        val login = (body.str("login") ?: "").replace(" ", "")
        val password = body.str("password") ?: ""
        if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(login))
            fail(400, "L'identifiant doit être une adresse email", "BAD_IDENTIFIER_FORMAT")
        val anonymous = password == "anonymous" &&
            Regex("""[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}""").matches(login.substringBefore("@"))
        if (!anonymous) state.checkPassword(password)
        state.userByLogin(login)?.let { existing ->
            if (existing.deleted) fail(409, "Un compte avec cet identifiant est en cours de suppression", "ACCOUNT_DELETION_PENDING")
            fail(409, "Un compte existe déjà avec cet identifiant", "ACCOUNT_ALREADY_EXISTS")
        }
        val profile = pick(body, "nom", "prenom", "sexe", "date_naissance", "tel_fixe", "tel_mobile", "adresse", "adresse2",
            "code_postal", "ville", "pays")
        if (anonymous) profile.clear()
        profile["politique"] = body["politique"]
        profile["conditions"] = body["conditions"]
        val user = User(state.nextId("u"), login, password, anonymous, profile)
        state.users.add(user)
        if (!anonymous && state.config.bool("validation_email") == true) {
            user.emailToValidate = true
            fail(403, "Un email de validation a été envoyé à $login", "EMAIL_VALIDATION_REQUIRED")
        }
        state.login(user)
    }

    /** LoginCredentials → LoginContext; 401 for an unknown login or a wrong password, 403 for an account being
     *  deleted or whose email is not validated yet. */
    post("auth/connexion") { c ->
        val user = state.userByLogin(c.str("login"))?.takeIf { it.password == c.obj().str("password") }
            ?: fail(401, "Identifiant ou mot de passe incorrect", "WRONG_LOGIN_PASSWORD")
        if (user.deleted) fail(403, "Ce compte est en cours de suppression", "ACCOUNT_DELETION_PENDING")
        if (user.emailToValidate) fail(403, "Adresse email non validée", "EMAIL_VALIDATION_REQUIRED")
        state.login(user)
    }

    /** {refresh} → a new LoginContext; the old refresh token is revoked (rotation). */
    post("auth/refresh") { c ->
        val jti = state.refreshTokenId(c.str("refresh"))
        val user = jti?.let { state.refreshTokenOwner(it) } ?: fail(401, "Jeton de rafraîchissement invalide", "Unauthorized")
        state.refreshTokens.remove(jti)
        state.login(user)
    }

    /** Logout: revokes the refresh token sent as bearer. One of ours already revoked (by an earlier
     *  logout or the account's deletion, which the app follows with a logout) is logged out already. */
    get("auth/out") { c ->
        val refresh = c.bearer ?: fail(401, "Jeton absent", "Unauthorized")
        val jti = state.refreshTokenId(refresh) ?: fail(401, "Jeton de rafraîchissement invalide", "Unauthorized")
        state.refreshTokens.remove(jti)
        null
    }

    /** {login, issuer}: records the reset request; 404 for an unknown login, 403 for an account being deleted. */
    post("auth/demande-raz-mdp") { c ->
        val user = state.userByLogin(c.str("login")) ?: fail(404, "Identifiant inconnu", "UNKNOWN_LOGIN")
        if (user.deleted) fail(403, "Ce compte est en cours de suppression", "ACCOUNT_DELETION_PENDING")
        state.passwordResetRequests.add(linkedMapOf("user" to user.id, "login" to user.email,
            "issuer" to c.obj()["issuer"], "date" to nowIso()))
        null
    }

    /** {old_password, new_password}, with the id token; 403 when the old password is wrong, 400 when the new one
     *  breaks the account creation's rule. */
    put("auth/update-pwd") { c ->
        val user = c.user()
        if (user.password != c.obj().str("old_password")) fail(403, "Ancien mot de passe incorrect", "WRONG_PASSWORD")
        user.password = c.str("new_password").also { state.checkPassword(it) }
        null
    }
}

/** The password rule of the account creation's settings: 400 BAD_PASSWORD_FORMAT below its minimum length. */
private fun BackendState.checkPassword(password: String) {
    val minLength = config.maps("creation_compte_regles").firstOrNull { it.str("attribut") == "MOT_DE_PASSE" }?.int("longueurMin") ?: 1
    if (password.length < minLength) fail(400, "Le mot de passe doit compter au moins $minLength caractères", "BAD_PASSWORD_FORMAT")
}
