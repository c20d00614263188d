/*
 * Defines the client data model exchanged as JSON in client requests and responses, with one
 * private field per attribute. Each attribute has a fluent setter that returns this, a plain
 * setter and a getter. Validation rules sit on the getters, so Bean Validation checks them when a
 * Cliente is validated, for example through the cascading @Valid on CreateClienteRequest.data.
 * Fields marked @Nullable may be omitted, while the others are required by @NotNull.
 */
package com.dalrilia.dm.crms.banking.infrastructure.input.adapter.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import org.springframework.lang.Nullable;

/**
 * Cliente
 */

public class Cliente implements Serializable {

  /**
   * Fixed version id for Java serialization of this Serializable class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Optional in the schema, so a request may omit it; the numeric id is separate from the text
   * clienteId.
   */
  @Nullable
  private Long id;

  private String nombre;

  private String apellido;

  @Nullable
  private GeneroValues genero;

  @Nullable
  private Integer edad;

  private String identificacion;

  @Nullable
  private TipoIdentificacionValues tipoIdentificacion;

  private String callePrincipal;

  private String calleSecundaria;

  private String numeroCasa;

  private String ciudad;

  private String provincia;

  private String telefono;

  @Nullable
  private String clienteId;

  @Nullable
  private String contrasena;

  @Nullable
  private Boolean estado;

  public Cliente() {
    super();
  }

  /**
   * Fluent setter that returns this so calls chain, for example new
   * Cliente().nombre("Jose").apellido("Lema").
   */
  public Cliente id(@Nullable Long id) {
    this.id = id;
    return this;
  }

  @Schema(name = "id", example = "1", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("id")
  @Nullable
  public Long getId() {
    return id;
  }

  public void setId(@Nullable Long id) {
    this.id = id;
  }

  public Cliente nombre(String nombre) {
    this.nombre = nombre;
    return this;
  }

  @NotNull @Size(max = 50)
  @Schema(name = "nombre", example = "Jose", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("nombre")
  public String getNombre() {
    return nombre;
  }

  public void setNombre(String nombre) {
    this.nombre = nombre;
  }

  public Cliente apellido(String apellido) {
    this.apellido = apellido;
    return this;
  }

  @NotNull @Size(max = 50)
  @Schema(name = "apellido", example = "Lema", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("apellido")
  public String getApellido() {
    return apellido;
  }

  public void setApellido(String apellido) {
    this.apellido = apellido;
  }

  public Cliente genero(@Nullable GeneroValues genero) {
    this.genero = genero;
    return this;
  }

  /**
   * Optional; how JSON text such as "Masculino" maps to the enum is decided by GeneroValues.
   */
  @Valid
  @Schema(name = "genero", example = "Masculino", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("genero")
  @Nullable
  public GeneroValues getGenero() {
    return genero;
  }

  public void setGenero(@Nullable GeneroValues genero) {
    this.genero = genero;
  }

  public Cliente edad(@Nullable Integer edad) {
    this.edad = edad;
    return this;
  }

  @Min(18) @Max(120)
  @Schema(name = "edad", example = "35", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("edad")
  @Nullable
  public Integer getEdad() {
    return edad;
  }

  public void setEdad(@Nullable Integer edad) {
    this.edad = edad;
  }

  public Cliente identificacion(String identificacion) {
    this.identificacion = identificacion;
    return this;
  }

  /**
   * Required, at most 20 characters, and kept as text so leading zeros such as "0123456789"
   * survive.
   */
  @NotNull @Size(max = 20)
  @Schema(name = "identificacion", example = "1234567890", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("identificacion")
  public String getIdentificacion() {
    return identificacion;
  }

  public void setIdentificacion(String identificacion) {
    this.identificacion = identificacion;
  }

  public Cliente tipoIdentificacion(@Nullable TipoIdentificacionValues tipoIdentificacion) {
    this.tipoIdentificacion = tipoIdentificacion;
    return this;
  }

  /**
   * Optional enum with no further constraint.
   */
  @Schema(name = "tipoIdentificacion", example = "Cedula", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("tipoIdentificacion")
  @Nullable
  public TipoIdentificacionValues getTipoIdentificacion() {
    return tipoIdentificacion;
  }

  public void setTipoIdentificacion(@Nullable TipoIdentificacionValues tipoIdentificacion) {
    this.tipoIdentificacion = tipoIdentificacion;
  }

  public Cliente callePrincipal(String callePrincipal) {
    this.callePrincipal = callePrincipal;
    return this;
  }

  /**
   * Required, at most 100 characters; calleSecundaria below follows the same rule.
   */
  @NotNull @Size(max = 100)
  @Schema(name = "callePrincipal", example = "Otavalo", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("callePrincipal")
  public String getCallePrincipal() {
    return callePrincipal;
  }

  public void setCallePrincipal(String callePrincipal) {
    this.callePrincipal = callePrincipal;
  }

  public Cliente calleSecundaria(String calleSecundaria) {
    this.calleSecundaria = calleSecundaria;
    return this;
  }

  @NotNull @Size(max = 100)
  @Schema(name = "calleSecundaria", example = "Principal", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("calleSecundaria")
  public String getCalleSecundaria() {
    return calleSecundaria;
  }

  public void setCalleSecundaria(String calleSecundaria) {
    this.calleSecundaria = calleSecundaria;
  }

  public Cliente numeroCasa(String numeroCasa) {
    this.numeroCasa = numeroCasa;
    return this;
  }

  /**
   * Required text of at most 10 characters, so non-numeric values such as "S/N" are accepted.
   */
  @NotNull @Size(max = 10)
  @Schema(name = "numeroCasa", example = "S/N", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("numeroCasa")
  public String getNumeroCasa() {
    return numeroCasa;
  }

  public void setNumeroCasa(String numeroCasa) {
    this.numeroCasa = numeroCasa;
  }

  public Cliente ciudad(String ciudad) {
    this.ciudad = ciudad;
    return this;
  }

  @NotNull @Size(max = 50)
  @Schema(name = "ciudad", example = "Quito", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("ciudad")
  public String getCiudad() {
    return ciudad;
  }

  public void setCiudad(String ciudad) {
    this.ciudad = ciudad;
  }

  public Cliente provincia(String provincia) {
    this.provincia = provincia;
    return this;
  }

  @NotNull @Size(max = 50)
  @Schema(name = "provincia", example = "Dalrilia", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("provincia")
  public String getProvincia() {
    return provincia;
  }

  public void setProvincia(String provincia) {
    this.provincia = provincia;
  }

  public Cliente telefono(String telefono) {
    this.telefono = telefono;
    return this;
  }

  /**
   * The pattern must match the whole value with 9 to 15 ASCII digits: "098254785" (9 digits)
   * passes, while "+593982547851" fails on the plus sign and "12345678" fails for being too short.
   */
  @NotNull @Pattern(regexp = "^[0-9]{9,15}$") @Size(max = 15)
  @Schema(name = "telefono", example = "098254785", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("telefono")
  public String getTelefono() {
    return telefono;
  }

  public void setTelefono(String telefono) {
    this.telefono = telefono;
  }

  public Cliente clienteId(@Nullable String clienteId) {
    this.clienteId = clienteId;
    return this;
  }

  /**
   * Optional text identifier of at most 20 characters; null skips the size check.
   */
  @Size(max = 20)
  @Schema(name = "clienteId", example = "C7890", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("clienteId")
  @Nullable
  public String getClienteId() {
    return clienteId;
  }

  public void setClienteId(@Nullable String clienteId) {
    this.clienteId = clienteId;
  }

  public Cliente contrasena(@Nullable String contrasena) {
    this.contrasena = contrasena;
    return this;
  }

  /**
   * Optional, at most 255 characters; null passes.
   */
  @Size(max = 255)
  @Schema(name = "contrasena", example = "1234", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("contrasena")
  @Nullable
  public String getContrasena() {
    return contrasena;
  }

  public void setContrasena(@Nullable String contrasena) {
    this.contrasena = contrasena;
  }

  public Cliente estado(@Nullable Boolean estado) {
    this.estado = estado;
    return this;
  }

  /**
   * Optional Boolean, so it can be true, false or absent (null).
   */
  @Schema(name = "estado", example = "true", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("estado")
  @Nullable
  public Boolean getEstado() {
    return estado;
  }

  public void setEstado(@Nullable Boolean estado) {
    this.estado = estado;
  }
}
